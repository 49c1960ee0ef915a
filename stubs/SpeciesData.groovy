package bie

import groovy.json.JsonSlurper
import org.springframework.stereotype.Component

/** Stand-in for the species web service: species and images from species.json. */
@Component
class SpeciesData {

    private final Map species = new JsonSlurper().parse(getClass().getResource('/species.json')).collectEntries { tc ->
        tc.images.each { if (it.eventDate) it.eventDate = Date.parse('yyyy-MM-dd', it.eventDate) }
        [tc.guid, tc]
    }

    Map find(String guid) { species[guid] }

    void blacklist(String guid, String uri) {
        find(guid)?.images?.find { it.identifier == uri }?.isBlackListed = true
    }
}
