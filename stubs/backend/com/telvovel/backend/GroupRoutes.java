// Part of the backend stand-in: the endpoints of group runs (issue 6).
package com.telvovel.backend;

class GroupRoutes {

    GroupRoutes(final Backend backend) {
    }
}
