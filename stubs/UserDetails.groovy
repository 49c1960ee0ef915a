package bie

import org.springframework.stereotype.Component

/** Stand-in for the user-details service. */
@Component
class UserDetails {

    private final Map names = ['1': 'Ann Smith']

    String displayName(id) { names[id as String] }
}
