/*
 * Lists the outcomes a sign-up attempt can report, from success to specific rejections.
 */
package io.hammerhead.companionapp.data.models;

public enum SignUpResult {
    SIGN_UP_SUCCESS,
    ALREADY_REGISTERED,
    INVALID_EMAIL,
    PASSWORD_MISMATCH,
    PASSWORD_LENGTH,
    SIGN_UP_FAILURE
}
