// Part of the backend stand-in: the endpoints of profile, coach, feedback, Discover, ads (issue 13).
package com.telvovel.backend;

class MineRoutes {

    MineRoutes(final Backend backend) {
    }
}
