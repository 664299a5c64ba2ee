package service

/** The account's task service, resolved by the register screen. */
class TaskService
