// Part of the backend stand-in: the endpoints of wallet (issue 12).
package com.telvovel.backend;

class WalletRoutes {

    WalletRoutes(final Backend backend) {
    }
}
