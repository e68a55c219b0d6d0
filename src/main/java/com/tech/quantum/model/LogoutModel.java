package com.tech.quantum.model;

/**
 * Reply of NotificationApischool/logoutRemoveToken.
 */
public class LogoutModel extends BaseModel {
}
