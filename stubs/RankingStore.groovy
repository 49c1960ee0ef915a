package bie

import org.springframework.stereotype.Component

/** Stand-in for the remote ranking service: per species guid, image identifier to whether it is representative, in memory. */
@Component
class RankingStore {

    private final Map store = [:].withDefault { [:] }

    synchronized Map ranks(String guid) { store[guid] }

    synchronized void rank(String guid, String uri, boolean positive) { store[guid][uri] = positive }
}
