// Stand-in for the Ignite authenticator's SettingsResult.
package com.welsavel.ignite.authenticator.entities;

public class SettingsResult {
}
