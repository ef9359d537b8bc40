package com.velvezo.viewfree.bean;

import com.velvezo.viewfree.utils.NoProguard;

/**
 * A question type from issuesList. isSelected is kept on the client only.
 */
public class HelpQuestionBean implements NoProguard {
    public int id;
    public String name;
    public transient boolean isSelected;
}
