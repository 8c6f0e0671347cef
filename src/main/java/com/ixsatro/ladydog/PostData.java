/*
 * Holds one portrait list row: four labels, four image resource IDs, their four pressed-state IDs,
 * and the row's index as text.
 */
package com.ixsatro.ladydog;

public class PostData {
	
    public String TextCat1;
    public String TextCat2;
    public String TextCat3;
    public String TextCat4;
       
    public Integer ImageCat1;
    public Integer ImageCat2;
    public Integer ImageCat3;
    public Integer ImageCat4;
    
    public Integer ImageCat1press;
    public Integer ImageCat2press;
    public Integer ImageCat3press;
    public Integer ImageCat4press;
    
         
    public String Position;         			

}
