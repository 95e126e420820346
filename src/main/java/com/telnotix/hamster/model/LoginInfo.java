/*
 * Bundles one saved shop login as a value. Every field is set once through the constructor and
 * read back through getters, and the class has no JSON mapping of its own.
 */
package com.telnotix.hamster.model;

/**
 * A saved shop login: user name, password and shop API address. id is the stored row's id (0
 * before it is stored); current is 1 for the shop signed in.
 */
public class LoginInfo {

    private String name;
    private String password;
    private String api;
    private int id;
    private int current;

    public LoginInfo(String name, String password, String api, int id, int current) {
        this.name = name;
        this.password = password;
        this.api = api;
        this.id = id;
        this.current = current;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getApi() {
        return api;
    }

    public int getId() {
        return id;
    }

    public int getCurrent() {
        return current;
    }
}
