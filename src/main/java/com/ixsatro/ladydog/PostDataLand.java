/*
 * Plain data holder: eight numbered groups of one String and two Integer fields, plus a Position
 * string, all public with no methods, so callers set and read them directly.
 */
package com.ixsatro.ladydog;

public class PostDataLand {
    public String TextCat1;
    /**
     * The Integer fields start as null; unboxing one to int before it is assigned throws
     * NullPointerException.
     */
    public Integer ImageCat1;
    public Integer ImageCat1press;

    public String TextCat2;
    public Integer ImageCat2;
    public Integer ImageCat2press;

    public String TextCat3;
    public Integer ImageCat3;
    public Integer ImageCat3press;

    public String TextCat4;
    public Integer ImageCat4;
    public Integer ImageCat4press;

    public String TextCat5;
    public Integer ImageCat5;
    public Integer ImageCat5press;

    public String TextCat6;
    public Integer ImageCat6;
    public Integer ImageCat6press;

    public String TextCat7;
    public Integer ImageCat7;
    public Integer ImageCat7press;

    public String TextCat8;
    public Integer ImageCat8;
    public Integer ImageCat8press;

    public String Position;
}
