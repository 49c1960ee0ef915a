package bie

import org.springframework.stereotype.Component

/** Stand-in for the ranking service: per guid, image identifier to representative or not. */
@Component
class RankingStore {

    private final Map store = [:].withDefault { [:] }

    synchronized Map ranks(String guid) { store[guid] }

    synchronized void rank(String guid, String uri, boolean positive) { store[guid][uri] = positive }
}
