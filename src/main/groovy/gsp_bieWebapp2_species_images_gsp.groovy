/*
 * Renders an HTML gallery of species images from the `images` list, writing fixed markup parts
 * interleaved with fields from each image. Blacklisted images produce only their surrounding
 * wrapper parts. `includeName` chooses between two caption layouts, and a metadata block follows.
 * Per-image links, and ranking controls when the page is not read-only, are built from the page
 * variables `guid`, `tc`, `rankedImageUris`, `rankedImageUriMap` and `isRoleAdmin`. All escaping
 * is done by explicit `encodeAs` calls, because every codec constant below is 'none'.
 */
import org.codehaus.groovy.grails.web.pages.GroovyPage

class gsp_bieWebapp2_species_images_gsp extends GroovyPage {

    String getGroovyPageFileName() { "/WEB-INF/grails-app/views/species/_images.gsp" }
    public Object run() {
        Writer out = getOut()
        Writer expressionOut = getExpressionOut()
        registerSitemeshPreprocessMode()
        printHtmlPart(0)
createClosureForHtmlPart(1, 1)
// Html part 1 is registered by `createClosureForHtmlPart(1, 1)` above and supplied as the body of
// the `r:script` tag, so it must be created before this call.
invokeTag('script','r',37,[:],1)
printHtmlPart(2)
// `status` counts every image, blacklisted ones too, so the indexes printed for visible images can
// have gaps; for [A, blacklisted B, C] the indexes are 0 and 2.
int status = 0
for( image in (images) ) {
printHtmlPart(3)
if(!image.isBlackListed) {
printHtmlPart(4)
expressionOut.print((image.title ?: '').encodeAsHTML())
printHtmlPart(5)
expressionOut.print(image.largeImageUrl?.encodeAsHTML())
printHtmlPart(6)
expressionOut.print(image.occurrenceUid?.encodeAsHTML())
printHtmlPart(7)
expressionOut.print(status)
printHtmlPart(8)
expressionOut.print(image.smallImageUrl?.encodeAsHTML())
printHtmlPart(9)
expressionOut.print(image.infoSourceName?.encodeAsHTML())
printHtmlPart(10)
// With `includeName`, the caption is built from the `bie:formatSciName` tag with type and source.
// Without it, the name comes from `bie.formatSciName` or falls back to the encoded title, and the
// creator is shown.
if(includeName) {
printHtmlPart(11)
invokeTag('formatSciName','bie',74,['name':(image.name),'rankId':(image.taxonRankID)],-1)
printHtmlPart(12)
if(image.type) {
printHtmlPart(13)
expressionOut.print(image.type.encodeAsHTML())
}
printHtmlPart(12)
// Institution name takes precedence over info source name; only one of them is printed.
if(image.institutionName) {
printHtmlPart(14)
expressionOut.print(image.institutionName.encodeAsHTML())
}
else if(image.infoSourceName) {
printHtmlPart(14)
expressionOut.print(image.infoSourceName.encodeAsHTML())
}
printHtmlPart(15)
invokeTag('formatSciName','bie',84,['name':(image.name),'rankId':(image.taxonRankID)],-1)
printHtmlPart(12)
if(image.institutionName) {
printHtmlPart(13)
expressionOut.print(image.institutionName.encodeAsHTML())
}
else if(image.infoSourceName) {
printHtmlPart(13)
expressionOut.print(image.infoSourceName.encodeAsHTML())
}
printHtmlPart(12)
if(image.type) {
printHtmlPart(16)
expressionOut.print(image.type.encodeAsHTML())
}
printHtmlPart(12)
if(image.catalogNumber) {
printHtmlPart(17)
expressionOut.print(image.catalogNumber.encodeAsHTML())
}
printHtmlPart(12)
if(image.eventDate) {
printHtmlPart(18)
invokeTag('formatDate','g',90,['date':(image.eventDate),'format':("yyyy-MM-dd")],-1)
}
printHtmlPart(19)
}
else {
printHtmlPart(11)
// If the tag call returns an empty or null value, the encoded title is used instead, and null if
// there is no title.
expressionOut.print(bie.formatSciName('name':(image.name),'rankId':(image.taxonRankID)) ?: image.title?.encodeAsHTML())
printHtmlPart(20)
// The creator is preceded by an en dash only when present, so an image with no creator adds
// nothing here.
expressionOut.print(image.creator ? " \u2013 " + image.creator.encodeAsHTML() : "")
printHtmlPart(15)
expressionOut.print(bie.formatSciName('name':(image.name),'rankId':(image.taxonRankID)) ?: image.title?.encodeAsHTML())
printHtmlPart(12)
if(image.creator) {
printHtmlPart(21)
expressionOut.print(image.creator.encodeAsHTML())
}
printHtmlPart(12)
if(image.institutionName) {
printHtmlPart(13)
expressionOut.print(image.institutionName.encodeAsHTML())
}
else if(image.infoSourceName) {
printHtmlPart(13)
expressionOut.print(image.infoSourceName.encodeAsHTML())
}
printHtmlPart(12)
if(image.catalogNumber) {
printHtmlPart(17)
expressionOut.print(image.catalogNumber.encodeAsHTML())
}
printHtmlPart(12)
if(image.eventDate) {
printHtmlPart(18)
invokeTag('formatDate','g',104,['date':(image.eventDate),'format':("yyyy-MM-dd")],-1)
}
printHtmlPart(19)
}
printHtmlPart(22)
expressionOut.print(status)
printHtmlPart(23)
if(image.title) {
printHtmlPart(24)
expressionOut.print(image.title.encodeAsHTML())
printHtmlPart(25)
}
printHtmlPart(26)
if(image.creator) {
printHtmlPart(27)
invokeTag('lookupUserName','bie',109,['id':(image.creator)],-1)
printHtmlPart(28)
}
printHtmlPart(26)
if(image.type) {
printHtmlPart(29)
expressionOut.print(image.type.encodeAsHTML())
printHtmlPart(28)
}
printHtmlPart(26)
if(image.locality) {
printHtmlPart(30)
expressionOut.print(image.locality.encodeAsHTML())
printHtmlPart(28)
}
printHtmlPart(26)
if(image.licence) {
printHtmlPart(31)
expressionOut.print(image.licence.encodeAsHTML())
printHtmlPart(28)
}
else {
printHtmlPart(32)
}
printHtmlPart(26)
if(image.rights) {
printHtmlPart(33)
expressionOut.print(image.rights.encodeAsHTML())
printHtmlPart(28)
}
else {
printHtmlPart(34)
}
printHtmlPart(35)
// Tag body 3 is evaluated by `g:set` into `imageUri`. It prefers `isPartOf` unless the identifier
// begins with the tested prefix, then uses `identifier`, then `infoSourceURL`.
createTagBody(3, {->
printHtmlPart(36)
if(image.isPartOf && !image.identifier?.startsWith("http://www.flickr.com")) {
printHtmlPart(37)
expressionOut.print(image.isPartOf.encodeAsHTML())
printHtmlPart(36)
}
else if(image.identifier) {
printHtmlPart(37)
expressionOut.print(image.identifier.encodeAsHTML())
printHtmlPart(36)
}
else {
printHtmlPart(37)
expressionOut.print(image.infoSourceURL?.encodeAsHTML())
printHtmlPart(36)
}
printHtmlPart(26)
})
invokeTag('set','g',138,['var':("imageUri")],3)
printHtmlPart(26)
// Two specific info source URLs get their own link markup; every other source links to `imageUri`
// from the `g:set` above.
if(image.infoSourceURL == "http://www.atlas.example") {
printHtmlPart(38)
expressionOut.print(image.infoSourceName?.encodeAsHTML())
printHtmlPart(39)
}
else if(image.infoSourceURL == "http://www.photolibrary.example/") {
printHtmlPart(40)
expressionOut.print(image.infoSourceURL.encodeAsHTML())
printHtmlPart(41)
expressionOut.print(image.infoSourceName?.encodeAsHTML())
printHtmlPart(42)
}
else {
printHtmlPart(40)
expressionOut.print(imageUri)
printHtmlPart(41)
expressionOut.print(image.infoSourceName?.encodeAsHTML())
printHtmlPart(42)
}
printHtmlPart(26)
if(image.occurrenceUid) {
printHtmlPart(43)
expressionOut.print(image.occurrenceUid.encodeAsHTML())
printHtmlPart(44)
}
printHtmlPart(26)
// When the page is read-only, only the document id is written; otherwise ranking controls are
// added.
if(!isReadOnly) {
printHtmlPart(45)
expressionOut.print(image.documentId?.encodeAsHTML())
printHtmlPart(46)
// An identifier already in `rankedImageUris` shows the ranked state, with part 48 added when its
// map entry is falsy. Otherwise, controls receive `guid`, identifier, info source id, document id
// and name, JavaScript-encoded because they land inside script arguments.
if(rankedImageUris?.contains(image.identifier)) {
printHtmlPart(47)
if(!rankedImageUriMap[image.identifier]) {
printHtmlPart(48)
}
printHtmlPart(49)
expressionOut.print(tc.taxonConcept.nameString?.encodeAsHTML())
printHtmlPart(37)
}
else {
printHtmlPart(50)
expressionOut.print(tc.taxonConcept.rankString?.encodeAsHTML())
printHtmlPart(51)
expressionOut.print(guid)
printHtmlPart(52)
expressionOut.print(image.identifier?.encodeAsJavaScript())
printHtmlPart(52)
expressionOut.print(image.infoSourceId?.encodeAsJavaScript())
printHtmlPart(52)
expressionOut.print(image.documentId?.encodeAsJavaScript())
printHtmlPart(53)
expressionOut.print(tc.taxonConcept.nameString?.encodeAsJavaScript())
printHtmlPart(54)
expressionOut.print(guid)
printHtmlPart(52)
expressionOut.print(image.identifier?.encodeAsJavaScript())
printHtmlPart(52)
expressionOut.print(image.infoSourceId?.encodeAsJavaScript())
printHtmlPart(52)
expressionOut.print(image.documentId?.encodeAsJavaScript())
printHtmlPart(55)
expressionOut.print(tc.taxonConcept.nameString?.encodeAsJavaScript())
printHtmlPart(56)
// Admins get one more control with the same arguments, plus an HTML-encoded identifier.
if(isRoleAdmin) {
printHtmlPart(57)
expressionOut.print(guid)
printHtmlPart(52)
expressionOut.print(image.identifier?.encodeAsJavaScript())
printHtmlPart(52)
expressionOut.print(image.infoSourceId?.encodeAsJavaScript())
printHtmlPart(52)
expressionOut.print(image.documentId?.encodeAsJavaScript())
printHtmlPart(58)
expressionOut.print(tc.taxonConcept.nameString?.encodeAsJavaScript())
printHtmlPart(59)
expressionOut.print(guid)
printHtmlPart(60)
expressionOut.print(image.identifier?.encodeAsHTML())
printHtmlPart(61)
}
printHtmlPart(37)
}
printHtmlPart(62)
}
else {
printHtmlPart(45)
expressionOut.print(image.documentId?.encodeAsHTML())
printHtmlPart(63)
}
printHtmlPart(64)
}
printHtmlPart(65)
status++
}
return null
}
/**
 * The tag map is shared statically by all instances and attached to each page in `init`.
 */
public static final Map JSP_TAGS = new HashMap()
protected void init() {
this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1425449856000L
public static final String EXPRESSION_CODEC = 'none'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'none'
public static final String TAGLIB_CODEC = 'none'
}
