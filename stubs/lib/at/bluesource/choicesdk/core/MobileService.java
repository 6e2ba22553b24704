// Stand-in for ChoiceSDK (at.bluesource.choicesdk, core), which no registry serves: the mobile
// services a phone can have.
package at.bluesource.choicesdk.core;

public enum MobileService {
    GMS, HMS, NONE
}
