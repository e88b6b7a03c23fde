// Part of the backend stand-in: the endpoints of register, reset password, third-party login, change password and phone, linked accounts, settings (issue 3).
package com.telvovel.backend;

class AccountRoutes {

    AccountRoutes(final Backend backend) {
    }
}
