/*
 * Each load hands its request to api, inherited from BaseController, together with a response
 * listener and an error listener. Both listeners are built from this controller and the caller's
 * callback, and they decide what the callback receives. Nothing is stored here, so every call is a
 * fresh request.
 */
package com.belsatra.weixiao6351.controller.wiki;

import com.belsatra.weixiao6351.controller.utils.ResultCallback;

/**
 * Singleton for the education bureau's contacts: its departments and their members, its contact
 * groups and their members, subordinate units and schools. Lists reach the callback as List, a
 * server refusal as ResultEntity, and a failure as null.
 */
public final class BureauController extends BaseController {

    private static BureauController instance;

    /**
     * Created on the first call and reused after that.
     */
    public static BureauController getInstance() {
        if (instance == null) {
            instance = new BureauController();
        }
        return instance;
    }

    public final void loadDepartments(ResultCallback callback) {
        api.loadBureauDepartments(new DepartmentResponseListener(this, callback), new DepartmentErrorListener(this, callback));
    }

    public final void loadDepartmentMembers(long departmentId, ResultCallback callback) {
        // Same request and listeners as loadBureauContacts.
        api.loadBureauMember(departmentId, new ProvinceResponseListener(this, callback), new ProvinceErrorListener(this, callback));
    }

    public final void loadGroups(ResultCallback callback) {
        api.loadContactGroupsForBureau(new ListOrEntityListener(this, callback), new OperationErrorListener(this, callback));
    }

    public final void loadGroupMembers(long groupId, ResultCallback callback) {
        // groupId selects the group; members arrive through WikiTeacherArrayListener, as for
        // subordinate contacts.
        api.loadGroupMembersForBureau(groupId, new WikiTeacherArrayListener(this, callback), new OperationErrorListener(this, callback));
    }

    public final void loadBureauContacts(long departmentId, ResultCallback callback) {
        api.loadBureauMember(departmentId, new ProvinceResponseListener(this, callback), new ProvinceErrorListener(this, callback));
    }

    public final void loadSubordinateContacts(long cid, ResultCallback callback) {
        // Failures of the subordinate loads go to ResultCallbackWrapper instead of an error
        // listener of their own.
        api.loadSubordinateMember(cid, new WikiTeacherArrayListener(this, callback), new ResultCallbackWrapper(this, callback));
    }

    public final void fetchSubordinateSchools(ResultCallback callback) {
        api.loadSubordinateSchools(new JsonResponseListener(this, callback), new ResultCallbackWrapper(this, callback));
    }
}
