// Stand-in for the mediation SDK's core EncryptedPayload.
package com.valnezo;

public class EncryptedPayload {
}
