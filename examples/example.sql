-- Loads a few log rows and runs some of the library's functions over them.
CREATE TEMPORARY FUNCTION ch_filter AS 'client.ChFilter';
CREATE TEMPORARY FUNCTION valid_pv AS 'wap.ValidPV';
CREATE TEMPORARY FUNCTION concat_end AS 'client.ConcatEnd';
CREATE TEMPORARY FUNCTION agg_exit AS 'web.AggExit';

DROP TABLE IF EXISTS logs;
CREATE TABLE logs (uid STRING, ch STRING, pv BIGINT, valid INT)
ROW FORMAT DELIMITED FIELDS TERMINATED BY '\t';
LOAD DATA LOCAL INPATH 'examples/logs.tsv' OVERWRITE INTO TABLE logs;

SELECT uid, ch, ch_filter(ch) FROM logs;
SELECT uid, valid_pv(pv, valid), concat_end(ch), agg_exit(pv) FROM logs GROUP BY uid;
