package com.ixderel.djs.dsr.ui.consult.details;

import com.ixderel.djs.dsr.model.homeshopping.ConsultationListenerModel;

/**
 * One paid listener in a consultation's details; the same JSON as ConsultationListenerModel.
 */
public class ListenerBean extends ConsultationListenerModel {
}
