// Part of the backend stand-in: the endpoints of free runs, run records, step history (issue 4).
package com.telvovel.backend;

class RunRoutes {

    RunRoutes(final Backend backend) {
    }
}
