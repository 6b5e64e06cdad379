// Stand-in for a part of the Facebook SDK, a sign-in service that is not rebuilt here: only the
// members that the project calls. See login/LoginManager and the README.
package com.facebook;

/**
 * Carries nothing, unlike the SDK's.
 */
public class GraphResponse {
}
