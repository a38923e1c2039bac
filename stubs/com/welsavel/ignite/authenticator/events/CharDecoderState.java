// Stand-in for the Ignite authenticator's CharDecoderState.
package com.welsavel.ignite.authenticator.events;

public class CharDecoderState {
}
