// Part of the backend stand-in: the endpoints of running plans, plan runs, year plan, incentive list, payments (issue 5).
package com.telvovel.backend;

class PlanRoutes {

    PlanRoutes(final Backend backend) {
    }
}
