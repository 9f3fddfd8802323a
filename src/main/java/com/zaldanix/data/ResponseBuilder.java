package com.zaldanix.data;

import com.gardatia.tags.AidProfile;
import com.gardatia.tags.OutcomeParameters2;

/** The data objects of a kernel transaction's answer: its outcome parameters and its data. */
public final class ResponseBuilder {
    public OutcomeParameters2 outcome;
    private AidProfile data = new AidProfile();

    public ResponseBuilder data(AidProfile data) {
        this.data = data;
        return this;
    }

    public AidProfile build() {
        AidProfile answer = new AidProfile();
        answer.add(outcome);
        data.getAll().forEach(answer::add);
        return answer;
    }
}
