package com.torderix.metro.basebiz.api.entity;

/**
 * Login answer of the fingerprint login interface. It has the same form as the login answer of the
 * user module, whose token and user record it takes over, so UserHelper can store it the same
 * way.
 */
public class LoginResultInfo extends com.torderix.metro.usermanager.entity.LoginResultInfo {
}
