package com.torderix.metro.userinfo.api;

/**
 * The user API as this module names it. It is the old user API of the login module, whose static
 * calls (sendVerifyCode and the rest) it inherits, so both modules reach the same endpoints.
 */
public class UserApi extends com.torderix.metro.usermanager.api.UserApi {
}
