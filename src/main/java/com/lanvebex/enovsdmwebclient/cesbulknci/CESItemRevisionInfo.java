/*
 * Stores one item's old and new identifiers, object ids and revisions, with creator organization
 * and PLM links, as plain string fields that have getters and setters. Nothing is checked or
 * derived, and any field stays null until its setter is called.
 */
package com.lanvebex.enovsdmwebclient.cesbulknci;

/**
 * Package-private, so only this package can use it; the implicit default constructor leaves every
 * field null.
 */
class CESItemRevisionInfo {
	
	
	/**
	 * Old and new values are separate fields, so both sides of a revision change can be held at
	 * once.
	 */
	private String old_itemid;
	private String old_itemObjid;
	private String new_itemid;
	private String new_itemObjid;
	private String old_item_revision;
	private String new_item_revision;
	private String creatorOrg;
	private String creatorOrgObjid;
	private String itemToPLMObjid;
	private String PLMID;
	private String PLMRevision;
	
	
	String getCreatorOrg() {
		return creatorOrg;
	}
	void setCreatorOrg(String creatorOrg) {
		this.creatorOrg = creatorOrg;
	}
	String getCreatorOrgObjid() {
		return creatorOrgObjid;
	}
	void setCreatorOrgObjid(String creatorOrgObjid) {
		this.creatorOrgObjid = creatorOrgObjid;
	}
	String getItemToPLMObjid() {
		return itemToPLMObjid;
	}
	void setItemToPLMObjid(String itemToPLMObjid) {
		this.itemToPLMObjid = itemToPLMObjid;
	}
	String getNew_item_revision() {
		return new_item_revision;
	}
	void setNew_item_revision(String new_item_revision) {
		this.new_item_revision = new_item_revision;
	}
	String getNew_itemid() {
		return new_itemid;
	}
	void setNew_itemid(String new_itemid) {
		this.new_itemid = new_itemid;
	}
	String getNew_itemObjid() {
		return new_itemObjid;
	}
	void setNew_itemObjid(String new_itemObjid) {
		this.new_itemObjid = new_itemObjid;
	}
	String getOld_item_revision() {
		return old_item_revision;
	}
	void setOld_item_revision(String old_item_revision) {
		this.old_item_revision = old_item_revision;
	}
	String getOld_itemid() {
		return old_itemid;
	}
	void setOld_itemid(String old_itemid) {
		this.old_itemid = old_itemid;
	}
	String getOld_itemObjid() {
		return old_itemObjid;
	}
	void setOld_itemObjid(String old_itemObjid) {
		this.old_itemObjid = old_itemObjid;
	}
	String getPLMID() {
		return PLMID;
	}
	/**
	 * The parameter name differs from the field, so no this prefix is needed; setPLMRevision works
	 * the same way.
	 */
	void setPLMID(String pLMID) {
		PLMID = pLMID;
	}
	String getPLMRevision() {
		return PLMRevision;
	}
	void setPLMRevision(String pLMRevision) {
		PLMRevision = pLMRevision;
	}
	
	

}
