// Stand-in for the vivo union SDK's AuthController.
package com.vivo.unionsdk.auth;

public class AuthController {
}
