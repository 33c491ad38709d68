/*
 * Logs entry to and exit from each JSF lifecycle phase at info level, and before request values
 * are applied adds an error message under the "global" client id.
 */
package com.zenlazo.taglib;

import javax.faces.application.FacesMessage;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TestPhaseListener implements PhaseListener {

    private static final long serialVersionUID = -5363511656712724041L;
    protected final Log logger = LogFactory.getLog(getClass());

    public void afterPhase(PhaseEvent event) {
        logger.info("after:" + event.getPhaseId());
    }

    public void beforePhase(PhaseEvent event) {
        logger.info("before:" + event.getPhaseId());

        // Queue a test error message for the "global" client id on every request.
        if (event.getPhaseId().equals(PhaseId.APPLY_REQUEST_VALUES)) {
            event.getFacesContext().addMessage("global",new FacesMessage(FacesMessage.SEVERITY_ERROR,"error","error"));
        }
    }

    /**
     * ANY_PHASE makes both callbacks run around each phase, so the check in beforePhase limits the
     * message to one phase.
     */
    public PhaseId getPhaseId() {
        return PhaseId.ANY_PHASE;
    }

}
