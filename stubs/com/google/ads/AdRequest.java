// Stand-in for the ad SDK's AdRequest, which no registry here serves: it requests nothing.
package com.google.ads;

import java.util.Set;

public class AdRequest {

	public void addKeywords(Set<String> keywords) {
	}
}
