/*
 * Pairs an int image id with a text string.
 */
package com.velvezo.viewfree.bean;

public class NewsletterTopBean {
    public int idImage;
    public String strtv;
}
