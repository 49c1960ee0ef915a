package bie

import grails.gsp.TagLib
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Component

@Component
@TagLib
class BieTagLib {

    static namespace = 'bie'

    /** Rank id of genus; names at this rank and below (higher ids) are italic. */
    static final int GENUS_RANK_ID = 6000

    @Autowired
    UserDetails userDetails

    /** The scientific name, in italics at genus rank and below. attrs: name, rankId */
    def formatSciName = { attrs ->
        if (!attrs.name) return
        String name = attrs.name.encodeAsHTML()
        out << ((attrs.rankId as Integer ?: 0) >= GENUS_RANK_ID ? "<i>${name}</i>" : name)
    }

    /** The display name of a user id, or the id when the user is unknown. attrs: id */
    def lookupUserName = { attrs ->
        out << (userDetails.displayName(attrs.id) ?: attrs.id).encodeAsHTML()
    }
}
