package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * The answer to a profile update: the account as it now stands.
 */
public class AccountUpdate implements Serializable {

    private Account info;

    public Account getInfo() {
        return info;
    }
}
