// Part of the backend stand-in: the endpoints of shop and orders (issue 11).
package com.telvovel.backend;

class ShopRoutes {

    ShopRoutes(final Backend backend) {
    }
}
