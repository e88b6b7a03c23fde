// Part of the backend stand-in: the endpoints of messages (issue 10).
package com.telvovel.backend;

class MessageRoutes {

    MessageRoutes(final Backend backend) {
    }
}
