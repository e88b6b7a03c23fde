// Part of the backend stand-in: the endpoints of the runners' circle (issue 9).
package com.telvovel.backend;

class CircleRoutes {

    CircleRoutes(final Backend backend) {
    }
}
