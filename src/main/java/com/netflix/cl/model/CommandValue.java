/*
 * Command names for the client logging model; each constant carries only its name, with no fields
 * or methods.
 */
package com.netflix.cl.model;

public enum CommandValue {
    AcceptFriendRequestCommand,
    BackCommand,
    BlockPlayerCommand,
    CancelCommand,
    CloseCommand,
    DeclineFriendRequestCommand,
    GameInstallCommand,
    GameLaunchCommand,
    LearnMoreCommand,
    PlayGameCommand,
    RefreshCommand,
    RemoveFriendCommand,
    ReportPlayerCommand,
    ResumeGameCommand,
    SelectCommand,
    SendFriendRequestCommand,
    SubmitCommand,
    UnblockPlayerCommand,
    ViewGameDetailsCommand,
    WebViewAlertCloseCommand
}
