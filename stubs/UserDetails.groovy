package bie

import org.springframework.stereotype.Component

/** Stand-in for the user-details service: a fixed list of user ids and display names. */
@Component
class UserDetails {

    private final Map names = ['1': 'Ann Smith', '2': 'Ben Jones']

    String displayName(id) { names[id as String] }
}
