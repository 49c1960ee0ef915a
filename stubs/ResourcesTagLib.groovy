package bie

import grails.gsp.TagLib
import org.springframework.stereotype.Component

/** Stand-in for the Grails resources plugin's r:script tag: writes its body inside a script element. */
@Component
@TagLib
class ResourcesTagLib {

    static namespace = 'r'

    def script = { attrs, body ->
        out << '<script>' << body() << '</script>'
    }
}
