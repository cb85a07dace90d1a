/*
 * Event posted on the default EventBus after a successful WeChat login, carrying the saved
 * account.
 */
package com.draledor.travel.core.event;

import com.draledor.travel.api.model.Account;

public class LoginEvent {

    public final Account account;

    public LoginEvent(Account account) {
        this.account = account;
    }
}
