/*
 * Serves one taxon's image gallery and two POST actions that change it. images looks up the taxon
 * by guid and answers 404 when there is none. Otherwise it builds the '/species/_images' model
 * from the taxon, its images, the stored ranks, the read-only flag and the caller's admin status.
 * rank and blacklist write to RankingStore and SpeciesData and return 204 with no body, so the
 * next gallery request shows the change.
 */
package bie

import javax.servlet.http.*
import org.springframework.beans.factory.annotation.*
import org.springframework.http.HttpStatus
import org.springframework.stereotype.Controller
import org.springframework.web.bind.annotation.*
import org.springframework.web.servlet.ModelAndView

import static org.springframework.web.bind.annotation.RequestMethod.POST

@Controller
class SpeciesController {

    @Autowired
    SpeciesData speciesData

    @Autowired
    RankingStore rankingStore

    @Autowired
    SignIn signIn

    /**
     * Defaults to false when bie.readOnly is unset. It is a plain mutable field, so it can also be
     * switched at runtime.
     */
    @Value('${bie.readOnly:false}')
    boolean readOnly

    @RequestMapping('/species/{guid}')
    ModelAndView images(@PathVariable String guid, @RequestParam(defaultValue = 'false') boolean includeName,
                        HttpServletRequest request, HttpServletResponse response) {
        Map tc = speciesData.find(guid)
        if (!tc) {
            response.sendError(404)
            // Returning null after sendError renders no view, so the error response stands.
            return null
        }
        // Maps image URI to true or false. The model gets both the key set, saying which images
        // are ranked, and the map, saying which way.
        Map ranked = rankingStore.ranks(guid)
        new ModelAndView('/species/_images', [tc: tc, images: tc.images, guid: guid, includeName: includeName,
                isReadOnly: readOnly, isRoleAdmin: signIn.isAdmin(request),
                rankedImageUris: ranked.keySet(), rankedImageUriMap: ranked])
    }

    @RequestMapping(value = '/species/{guid}/rank', method = POST)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void rank(@PathVariable String guid, @RequestParam String uri, @RequestParam boolean positive) {
        rankingStore.rank(guid, uri, positive)
    }

    @RequestMapping(value = '/species/{guid}/blacklist', method = POST)
    @ResponseStatus(HttpStatus.NO_CONTENT)
    void blacklist(@PathVariable String guid, @RequestParam String uri) {
        speciesData.blacklist(guid, uri)
    }
}
