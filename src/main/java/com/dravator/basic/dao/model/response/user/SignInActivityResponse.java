package com.dravator.basic.dao.model.response.user;

/**
 * The short info of a sign-in activity.
 */
public class SignInActivityResponse {
    private String title;

    public String getTitle() {
        return title;
    }
}
