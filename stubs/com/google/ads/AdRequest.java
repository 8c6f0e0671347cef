// Stand-in for the ad SDK's AdRequest, which no registry here serves: it only keeps the keywords.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

	private Set<String> keywords = new HashSet<String>();

	public void addKeywords(Set<String> keywords) {
		this.keywords.addAll(keywords);
	}
}
