package bie

import javax.servlet.http.HttpServletRequest
import org.springframework.stereotype.Component

/** Stand-in for the sign-in service: the parameter "user" names the user. */
@Component
class SignIn {

    private final List admins = ['admin']

    boolean isAdmin(HttpServletRequest request) { request.getParameter('user') in admins }
}
