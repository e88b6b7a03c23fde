// Part of the backend stand-in: the endpoints of running red envelopes (issue 8).
package com.telvovel.backend;

class EnvelopeRoutes {

    EnvelopeRoutes(final Backend backend) {
    }
}
