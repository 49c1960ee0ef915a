package bie

import grails.gsp.TagLib
import org.springframework.stereotype.Component

/** Stand-in for the resources plugin's r:script tag. */
@Component
@TagLib
class ResourcesTagLib {

    static namespace = 'r'

    def script = { attrs, body ->
        out << '<script>' << body() << '</script>'
    }
}
