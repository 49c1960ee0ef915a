/*
 * Starts a Spring Boot application that renders Grails GSP templates through Spring MVC
 * controllers. Application is both the entry point and the configuration: it registers a link
 * generator, an empty URL-mappings holder and a camel-case URL converter as beans, and points the
 * images template at a precompiled page class. The two tag-library subclasses expose Grails's
 * standard application and format tags to those pages.
 */
package bie

import grails.gsp.TagLib
import grails.web.CamelCaseUrlConverter
import org.codehaus.groovy.grails.commons.DefaultGrailsApplication
import org.codehaus.groovy.grails.plugins.web.taglib.*
import org.codehaus.groovy.grails.web.mapping.*
import org.codehaus.groovy.grails.web.pages.discovery.GroovyPageLocator
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.SpringApplication
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.context.annotation.*
import org.springframework.stereotype.Component

@Configuration
@EnableAutoConfiguration
@ComponentScan
class Application {

    static void main(String[] args) {
        SpringApplication.run(Application, args)
    }

    @Autowired
    void setGroovyPageLocator(GroovyPageLocator groovyPageLocator) {
        // Maps the '/species/_images' template path, which SpeciesController returns as its view,
        // to a precompiled page class name, so the locator can resolve it from that class.
        groovyPageLocator.precompiledGspMap = ['classpath:/templates/species/_images.gsp': 'gsp_bieWebapp2_species_images_gsp']
    }

    @Bean
    DefaultLinkGenerator linkGenerator() { new DefaultLinkGenerator('http://localhost') }

    @Bean
    DefaultUrlMappingsHolder grailsUrlMappingsHolder() { new DefaultUrlMappingsHolder([]) }

    @Bean
    CamelCaseUrlConverter urlConverter() { new CamelCaseUrlConverter() }
}

@Component
@TagLib
class GrailsApplicationTagLib extends ApplicationTagLib {
    /**
     * The inherited tags need a grailsApplication, so one is built here rather than injected.
     */
    GrailsApplicationTagLib() { grailsApplication = new DefaultGrailsApplication() }
}

@Component
@TagLib
class GrailsFormatTagLib extends FormatTagLib {
}
