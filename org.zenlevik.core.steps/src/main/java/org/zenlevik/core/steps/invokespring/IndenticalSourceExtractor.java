package org.zenlevik.core.steps.invokespring;

import org.springframework.beans.factory.parsing.SourceExtractor;
import org.springframework.core.io.Resource;

/**
 * Simple SourceExtractor that does not perform any additional processing on
 * the source candidate.  This currently extracts nothing but returns whatever
 * is provided.
 */
public class IndenticalSourceExtractor
    implements
        SourceExtractor {

    @Override
    public Object extractSource(Object sourceCandidate,
                                Resource definingResource) {
        // Hands back the candidate unchanged and ignores the defining resource, so each bean
        // definition keeps the raw source object.
        return sourceCandidate;
    }

}
