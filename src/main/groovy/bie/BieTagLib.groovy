/*
 * Defines GSP tags in the 'bie' namespace: formatSciName writes an HTML-escaped scientific name,
 * and lookupUserName writes a user's display name from UserDetails, falling back to the raw id.
 */
package bie

import grails.gsp.TagLib
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Component

@Component
@TagLib
class BieTagLib {

    static namespace = 'bie'

    /**
     * formatSciName compares rankId against this. A missing rankId counts as 0 and prints plain
     * text, while 7000 prints in italics.
     */
    static final int GENUS_RANK_ID = 6000

    @Autowired
    UserDetails userDetails

    /** The name, in italics at genus rank and below. */
    def formatSciName = { attrs ->
        if (!attrs.name) return
        String name = attrs.name.encodeAsHTML()
        out << ((attrs.rankId as Integer ?: 0) >= GENUS_RANK_ID ? "<i>${name}</i>" : name)
    }

    def lookupUserName = { attrs ->
        out << (userDetails.displayName(attrs.id) ?: attrs.id).encodeAsHTML()
    }
}
