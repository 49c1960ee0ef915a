/*
 * Integration tests that start the whole application once for the class on a free port. They fetch
 * one taxon's rendered gallery over HTTP and check its markup, then post rank and blacklist
 * actions and check that the page reflects them. The taxon comes from species.json through
 * SpeciesData, and the admin case relies on the user=admin parameter that SignIn reads. Both tests
 * share one running app and its in-memory state, so changes made in rankAndBlacklist persist.
 */
package bie

import org.junit.*
import org.springframework.boot.SpringApplication

class SpeciesImagesTest {

    static app, base

    @BeforeClass
    static void start() {
        app = SpringApplication.run(Application, '--server.port=0')
        // Port 0 lets the embedded server choose a free port, and the real one is read back from
        // the container.
        base = "http://localhost:${app.embeddedServletContainer.port}/species/urn:lsid:example:taxon:1"
    }

    @AfterClass
    static void stop() { app.close() }

    static String page(String query = '') { new URL(base + query).text }

    static void post(String action) {
        def c = new URL("$base/$action").openConnection()
        c.requestMethod = 'POST'
        // 204 is what the controller's NO_CONTENT status on rank and blacklist produces.
        assert c.responseCode == 204
    }

    @Test
    void galleryCaptionsAndDetails() {
        def html = page('?includeName=true')
        assert html.contains('href="http://i/1/l.jpg" data-occurrence="o1" data-details="details0"><img src="http://i/1/s.jpg"')
        assert html.contains('<div id="details0"><h3>Tall tree</h3>') && !html.contains('i/2/')
        assert html.contains('<i>Eucalyptus regnans</i>, Photograph &ndash; Museum') && html.contains('caption">Myrtaceae')
        assert html.contains('Creator: Ann Smith') && html.contains('Creator: 42') && html.contains('Date: 2012-03-04')
        assert html =~ /href="\s*http:\/\/www.flickr.com\/photos\/1\s*"/ && html =~ /href="\s*http:\/\/album\/5\s*"/
        assert page().contains('<p class="caption"><i>Eucalyptus regnans</i> \u2013 1</p>')
        // Appending 'x' turns the guid into one that does not exist, which exercises the 404
        // branch.
        assert new URL(base + 'x').openConnection().responseCode == 404
    }

    @Test
    void rankAndBlacklist() {
        // Without user=admin the blacklist action is absent. The URI containing a quote is checked
        // in both its script-escaped and its HTML-escaped form.
        assert !page().contains('blacklistImage(\'') && page().contains("4\\u0027'") && page('?user=admin').contains('4&#39;"')
        post('rank?uri=http://i/3&positive=true')
        // %27 is a URL-encoded apostrophe, so the ranked URI is the one containing a quote.
        post('rank?uri=http://i/4%27&positive=false')
        post('blacklist?uri=http://i/5')
        def html = page()
        assert html.contains('"rank-d3">Ranked as representative') && html.contains('"rank-d4">Ranked as NOT')
        assert !html.contains('i/5/')
        // Setting readOnly on the live controller bean removes the rank action, and it stays set
        // for the rest of the run.
        app.getBean(SpeciesController).readOnly = true
        assert !page().contains('rankImage(\'')
    }
}
