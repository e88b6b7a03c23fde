// Part of the backend stand-in: the endpoints of challenges (issue 7).
package com.telvovel.backend;

class ChallengeRoutes {

    ChallengeRoutes(final Backend backend) {
    }
}
