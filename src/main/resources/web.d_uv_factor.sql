-- The table that test.TextClass loads: one row per line of its factor file
CREATE SCHEMA IF NOT EXISTS web;
CREATE TABLE web.d_uv_factor (factor VARCHAR2(255), tm VARCHAR2(255));
